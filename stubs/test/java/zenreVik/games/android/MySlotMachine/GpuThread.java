package zenreVik.games.android.MySlotMachine;

import android.opengl.GLSurfaceView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone's GPU and for the render thread that GLSurfaceView runs on it. The GL10
 * draws nothing: glGen* hand out fresh ids, glGetString names this stand-in, everything else
 * answers 0 or nothing. The thread gives the renderer (libGDX's AndroidGraphics) its surface,
 * created and then changed to 480 x 750, and then a frame about 60 times a second until
 * finish(). A throwable from the renderer ends the thread and is kept in failure.
 */
public class GpuThread extends Thread {

	public static final int WIDTH = 480, HEIGHT = 750;

	private final GLSurfaceView.Renderer renderer;
	private volatile boolean running = true;
	public volatile Throwable failure;
	private int nextId = 1;

	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					if (method.getName().startsWith("glGen")) {
						IntBuffer ids = (IntBuffer) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							ids.put(ids.position() + i, nextId++);
						}
						return null;
					}
					Class<?> type = method.getReturnType();
					if (type == String.class) {
						return "GPU stand-in";
					}
					if (type == boolean.class) {
						return false;
					}
					if (type == int.class) {
						return 0;
					}
					return null;
				}
			});

	public GpuThread(GLSurfaceView.Renderer renderer) {
		super("GLThread stand-in");
		this.renderer = renderer;
	}

	@Override
	public void run() {
		try {
			renderer.onSurfaceCreated(gl, null);
			renderer.onSurfaceChanged(gl, WIDTH, HEIGHT);
			while (running) {
				renderer.onDrawFrame(gl);
				sleep(16);
			}
		} catch (Throwable t) {
			failure = t;
			t.printStackTrace();
		}
	}

	public void finish() throws InterruptedException {
		running = false;
		join();
	}
}
