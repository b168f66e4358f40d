/*
 * Draws a board layer as a scene2d actor: a highlight box moves around a ring of 24 cells on the
 * edge of a 7 by 7 grid, and prize effects light chosen cells and show a prize image. Every
 * position is given in a 480 by 750 layout and multiplied by the screen scale factors X and Y.
 * Each frame, draw paints the side lights and the current box, then the optional flicker and prize
 * layers. Which layers appear depends on flags and counters that no method here changes. BoxRotate
 * and the cell loops in the effect methods walk the ring in the same order, so cell index i means
 * the same square everywhere.
 */
package zenreVik.games.android.MySlotMachine.Game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

import zenreVik.games.android.MySlotMachine.GameConstants;

public class BoxEffect extends Actor implements Disposable
{
	/**
	 * Four frames are loaded, box0 to box3, but the drawing code here uses only Box[0].
	 */
	TextureRegion[] Box = new TextureRegion[4];
	/**
	 * The left and right arrays hold the same regions. Index 0 is the normal side light, and
	 * flicker draws index 1 when purple is set.
	 */
	TextureRegion[] LightLeft = new TextureRegion[2];
	TextureRegion[] LightRight = new TextureRegion[2];
	TextureRegion[] XSY = new TextureRegion[2],DSY= new TextureRegion[2],XSX= new TextureRegion[2],XMG= new TextureRegion[2],DMG= new TextureRegion[2],KHC= new TextureRegion[2];
	float X = GameConstants.powerX,Y=GameConstants.powerY;
	boolean showBox = true,purple=false;
	/**
	 * Top-left corner of the moving box. It starts on cell 0, and every BoxRotate call overwrites
	 * it.
	 */
	float BoxX = 41.2f*X,BoxY = 681.2f*Y;
	/**
	 * Ring index of the moving box. draw wraps any value of 24 or more back to 0, so BoxRotate
	 * gets 0 to 23 from here.
	 */
	int PrizeNum = 0;
	boolean showFlicker = false,ShowPrize = false,introduce = false,trainshow1 = false,trainshow2 = false,trainshow3=false,trainshow4 = false,TrainEnd = false;
	/**
	 * SpecialPrize picks the effect in Effect, from 0 to 6, and any other value draws nothing.
	 * PHCNum is the ring index of the leading train car.
	 */
	int SpecialPrize,PHCNum;
	TextureRegion PurpleBox,WU;
	AssetManager manager;
	TextureAtlas atlas;
	

	/**
	 * The pack must already be loaded in the manager, because AssetManager.get throws for an asset
	 * that is not loaded. Linear filtering keeps the regions smooth, since every draw scales them
	 * by X and Y.
	 */
	public BoxEffect(AssetManager manager)
	{
		this.manager = manager;
		atlas = manager.get("data/images/slotmachine.pack", TextureAtlas.class);

		for(int i = 0;i<=3;i++)
		{
			Box[i] = atlas.findRegion("box"+i);
			Box[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

			if(i<=1)
			{
				LightLeft[i] = atlas.findRegion("light"+i);
				LightRight[i] = atlas.findRegion("light"+i);
				LightLeft[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				LightRight[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				XSY[i] = atlas.findRegion("xsy"+i);
				DSY[i] = atlas.findRegion("dsy"+i);
				XSX[i] = atlas.findRegion("xsx"+i);
				XMG[i] = atlas.findRegion("xmg"+i);
				DMG[i] = atlas.findRegion("dmg"+i);
				KHC[i] = atlas.findRegion("khc"+i);
			}
		}

		PurpleBox = atlas.findRegion("purpleBox");

		WU = atlas.findRegion("eat");

	}

	/**
	 * Clears and disposes the manager passed to the constructor, so every asset it holds is
	 * released, not only this actor's atlas.
	 */
	@Override
	public void dispose() {
		manager.clear();
		manager.dispose();
		atlas.dispose();
	}

	/**
	 * Lights are drawn under the box, and the flicker and prize layers are drawn over it. DrawBox
	 * runs before BoxRotate, so the box appears at the position computed in the previous frame, or
	 * at the last train car that paohuoche placed.
	 */
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		DrawLight(batch);
		DrawBox(batch);
		if(PrizeNum>=24)
			PrizeNum=0;
		BoxRotate(batch,PrizeNum);
		if(showFlicker)
			flicker(batch);
		if(ShowPrize)
			Effect(SpecialPrize,batch);
	}

	/**
	 * Maps a ring index to a cell corner in BoxX and BoxY, moving 57 units per step: 0 to 6 go
	 * right along the top, 7 to 12 down the right side, 13 to 18 left along the bottom, and 19 to
	 * 23 up the left side. 24 to 27 wrap onto cells 0 to 3, and any other index leaves BoxX and
	 * BoxY unchanged. Example: P = 15 gives BoxY = 339.2Y and BoxX = (383.2 - 3*57)X = 212.2X.
	 */
	private void BoxRotate(SpriteBatch batch,int P)
	{
		if ((P >= 0 && P <= 6) || (24 <= P && P <= 27))
		{
			BoxY = Y*681.2f;
			BoxX = X*41.2f;
			if(P >= 0 && P <=6)
				BoxX +=P*57f*X;
			else 
				BoxX += (P%24)*57f*X;	
		} else if (7 <= P && P <= 12)
		{
			BoxX = X*383.2f;
			BoxY = Y*681.2f;
			BoxY -= (P - 6)*57f*Y;
		} else if (13 <= P && P <= 18)
		{
			BoxY = Y*339.2f;
			BoxX = X*383.2f;
			BoxX -= (P - 12)*57*X;
		} else if (19 <= P && P <= 24)
		{
			BoxX = X*41.2f;
			BoxY = Y*339.2f;
			BoxY += (P - 18)*57*Y;
		}					

	}

	private void DrawLight(SpriteBatch batch)
	{
		batch.draw(LightLeft[0], 3*X, 345*Y,38*X,403*Y);
		batch.draw(LightRight[0], 438*X, 345*Y,38*X,403*Y);
	}

	private void DrawBox(SpriteBatch batch)
	{
		if(showBox)
			batch.draw(Box[0], BoxX, BoxY, 57.5f*X, 57.5f*Y);
	}

	private void Effect(int WhichPrize, SpriteBatch batch)
	{
		switch (WhichPrize)
		{
		case 0:
			noPrize(batch);
			break;
		case 1:
			xiaosixi(batch);
			break;
		case 2:
			xiaosanyuan(batch);			
			break;
		case 3:
			dasanyuan(batch);
			break;
		case 4:
			paohuoche(batch);
			break;
		case 5:
			xiaomanguan(batch);
			break;
		case 6:
			damanguan(batch);
			break;
		}
	}

	private void noPrize(SpriteBatch batch)
	{
		batch.draw(WU, X*150, Y*390, X*180, Y*165);	
	}

	private void xiaosixi(SpriteBatch batch)
	{
		float PBoxX = 41.2f*X,PBoxY= 681.2f*Y;

		// Walks the ring in BoxRotate's order. Step 0 stays at the top-left corner, then each step
		// moves 57 units, so the corner reaches x = 383.2X at step 6 and y = 339.2Y at step 12.
		// The other effect methods repeat the same walk.
		for(int i = 0;i<=23;i++)
		{
			if (0 < i && i <=6)
			{
				PBoxX +=X*57;		
			}
			else
				if ( 7<=i && i <=12)
				{
					PBoxY -=Y*57;
				}
				else
					if ( 13<=i && i <=18)
					{
						PBoxX -=X*57;
					}
					else
						if ( 19<=i && i <= 24)
						{
							PBoxY +=Y*57;	
						}

			// Lights cells 4, 10, 16 and 22, one on each side of the ring.
			if(i == 4)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);
			}			
			else 
			if (i == 10)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);	
			}		
			else
			if(i == 16)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);
			}
			else
			if(i == 22)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);
			}
		}
		// introduce swaps in the larger second frame of the prize image.
		if(!introduce)
			batch.draw(XSX[0], 160f*X, 385f*Y, 160f*X, 190f*Y);
		else
			batch.draw(XSX[1], 110f*X, 355f*Y, 260f*X, 250f*Y);


	}

	private void xiaosanyuan(SpriteBatch batch)
	{
		float PBoxX = 41.2f*X,PBoxY= 681.2f*Y;

		for(int i = 0;i<=23;i++)
		{
			if (0 < i && i <=6)
			{
				PBoxX +=X*57;				
			}
			else
				if ( 7<=i && i <=12)
				{
					PBoxY -=Y*57;
				}
				else
					if ( 13<=i && i <=18)
					{
						PBoxX -=X*57;
					}
					else
						if ( 19<=i && i <= 24)
						{
							PBoxY +=Y*57;	
						}

			// Lights cells 1, 12 and 18.
			if(i == 1)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);
			}			
			else 
			if (i == 12)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);	
			}		
			else
			if(i == 18)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);
			}
		}
		if(!introduce)
			batch.draw(XSY[1], 150f*X, 380f*Y, 180f*X, 200f*Y);
		else
			batch.draw(XSY[1], 120f*X, 360f*Y, 240f*X, 240f*Y);

	}

	private void dasanyuan(SpriteBatch batch)
	{
		float PBoxX = 41.2f*X,PBoxY= 681.2f*Y;

		for(int i = 0;i<=23;i++)
		{
			if (0 < i && i <=6)
			{
				PBoxX +=X*57;		
			}
			else
				if ( 7<=i && i <=12)
				{
					PBoxY -=Y*57;
				}
				else
					if ( 13<=i && i <=18)
					{
						PBoxX -=X*57;
					}
					else
						if ( 19<=i && i <= 24)
						{
							PBoxY +=Y*57;	
						}

			// Lights cells 7, 15 and 19.
			if(i == 7)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);
			}			
			else 
			if (i == 15)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);	
			}		
			else
			if(i == 19)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);
			}
		}
		if(!introduce)
			batch.draw(DSY[1], 150f*X, 380f*Y, 180f*X, 200f*Y);
		else
			batch.draw(DSY[1], 120f*X, 360f*Y, 240f*X, 240f*Y);

	}

	private void paohuoche(SpriteBatch batch)
	{
		// Wrapping to 3 keeps PHCNum - 3 at 0 or above, and BoxRotate maps 24 to 26 back onto
		// cells 0 to 2.
		if(PHCNum>=27)
			PHCNum = 3;
		// Up to four cars at consecutive indices trail the head at PHCNum, and each has its own
		// visibility flag.
		if(trainshow1)
		{
			// Each car is drawn right after its own BoxRotate call, because that call overwrites
			// the shared BoxX/BoxY.
			BoxRotate(batch,PHCNum);

			batch.draw(Box[0], BoxX, BoxY, 57.5f*X, 57.5f*Y);
		}
		if(trainshow2)
		{
			BoxRotate(batch,PHCNum-1);

			batch.draw(Box[0], BoxX, BoxY, 57.5f*X, 57.5f*Y);
		}
		if(trainshow3)
		{
			BoxRotate(batch,PHCNum-2);

			batch.draw(Box[0], BoxX, BoxY, 57.5f*X, 57.5f*Y);
		}
		if(trainshow4)
		{
			BoxRotate(batch,PHCNum-3);

			batch.draw(Box[0], BoxX, BoxY, 57.5f*X, 57.5f*Y);
		}
		if(TrainEnd)
		{
			if(!introduce)
				batch.draw(KHC[1], X*150, Y*370, X*180, Y*200);						
			else
				batch.draw(KHC[1], X*120f, Y*350f, 240f*X, 240f*Y);						
		}			
	}

	private void xiaomanguan(SpriteBatch batch)
	{
		float PBoxX = 41.2f*X,PBoxY= 681.2f*Y;

		for(int i = 0;i<=23;i++)
		{
			if (0 < i && i <=6)
			{
				PBoxX +=X*57;				
			}
			else
				if ( 7<=i && i <=12)
				{
					PBoxY -=Y*57;
				}
				else
					if ( 13<=i && i <=18)
					{
						PBoxX -=X*57;
					}
					else
						if ( 19<=i && i <= 24)
						{
							PBoxY +=Y*57;	
						}


			// True for i = 2, 5, ..., 23, so every third cell is lit, eight cells in all.
			if ((i+1)%3 == 0)
			{
				batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);
			}

		}
		if(!introduce)
			batch.draw(XMG[1], 150f*X, 380f*Y, 180f*X, 200f*Y);
		else
			batch.draw(XMG[1], 120f*X, 360f*Y, 240f*X, 240f*Y);
	}

	private void damanguan(SpriteBatch batch)
	{
		float PBoxX = 41.2f*X,PBoxY= 681.2f*Y;

		for(int i = 0;i<=23;i++)
		{
			if (0 < i && i <=6)
			{
				PBoxX +=X*57;				
			}
			else
				if ( 7<=i && i <=12)
				{
					PBoxY -=Y*57;
				}
				else
					if ( 13<=i && i <=18)
					{
						PBoxX -=X*57;
					}
					else
						if ( 19<=i && i <= 24)
						{
							PBoxY +=Y*57;	
						}

			// All 24 cells are lit.
			batch.draw(Box[0], PBoxX, PBoxY, 57.5f*X, 57.5f*Y);

		}
		if(!introduce)
			batch.draw(DMG[1], 150f*X, 380f*Y, 180f*X, 200f*Y);
		else
			batch.draw(DMG[1], 120f*X, 360f*Y, 240f*X, 240f*Y);
	}

	private void flicker(SpriteBatch batch)
	{
		float PBoxX = 41.2f*X,PBoxY= 681.2f*Y;
		// With purple set, the alternate side lights are drawn and purple boxes cover the even
		// cells. Otherwise the purple boxes cover the odd cells, so toggling purple between frames
		// makes the two halves alternate.
		if(purple)
		{	
			batch.draw(LightLeft[1], 3*X, 345*Y,38*X,403*Y);
			batch.draw(LightRight[1], 438*X, 345*Y,38*X,403*Y);			
			for(int i = 0;i<=23;i++)
			{
				if (0 < i && i <=6)
				{
					PBoxX +=X*57;				
				}
				else
					if ( 7<=i && i <=12)
					{
						PBoxY -=Y*57;
					}
					else
						if ( 13<=i && i <=18)
						{
							PBoxX -=X*57;
						}
						else
							if ( 19<=i && i <= 24)
							{
								PBoxY +=Y*57;	
							}

				if(i%2 == 0)
				{
					batch.draw(PurpleBox, PBoxX, PBoxY, 57.5f*X, 57.5f*Y);	
				}
			}
		}
		else
		{			
			for(int i = 0;i<=23;i++)
			{
				if (0 < i && i <=6)
				{
					PBoxX +=X*57;				
				}
				else
					if ( 7<=i && i <=12)
					{
						PBoxY -=Y*57;
					}
					else
						if ( 13<=i && i <=18)
						{
							PBoxX -=X*57;
						}
						else
							if ( 19<=i && i <= 24)
							{
								PBoxY +=Y*57;	
							}

				if(i%2 != 0)
				{
					batch.draw(PurpleBox, PBoxX, PBoxY, 57.5f*X, 57.5f*Y);	
				}
			}

		}
	}
}
