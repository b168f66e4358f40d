package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for Android's native GL binding, placed ahead of android-all on the test class path:
 * EGL10's constants build one, and the real one loads a library the JVM doesn't have. It does
 * nothing; the GPU stand-in's GL10 is the one that is drawn with.
 */
public class GLImpl implements GL {
}
