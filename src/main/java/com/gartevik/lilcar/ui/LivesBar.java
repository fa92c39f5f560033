/*
 * Row of five heart images on a bar background. loseLife removes the highest heart, and resetLives
 * adds back the missing ones up to five. Children are the background first, then the hearts in
 * order, and the removal index depends on that order.
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.e.a.e;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.manager.TextureManager;

public class LivesBar extends e {
	
	private com.badlogic.gdx.e.a.b.e background;
	
	private int lives = 0;
	public LivesBar(){

		lives = 5;
	}
	
	public LivesBar(String name) {
		this.a(name);
		lives = 5;
		background = new com.badlogic.gdx.e.a.b.e(TextureManager.instance.barTexture);
		b(background);
		
		for (int i=0; i<lives; i++){
			com.badlogic.gdx.e.a.b.e heart = new com.badlogic.gdx.e.a.b.e(TextureManager.instance.lifeIcon);
			
			heart.a("live_"+i);
			heart.c(10*ScreenScaler.scaleWidth);
			// Heart i sits at (10 + 40*i)*scaleHeight along b(); for example, heart 2 sits at
			// 90*scaleHeight.
			heart.b((10+40*i)*ScreenScaler.scaleHeight);
			b(heart);
		}
	}
	
	public void setProgress(float val){
		
	}
	
	public void resetLives(){
		
		// Only hearts from index lives to 4 are recreated: with 2 lives left it adds live_2,
		// live_3 and live_4.
		for (int i=lives; i<5; i++){
			com.badlogic.gdx.e.a.b.e heart = new com.badlogic.gdx.e.a.b.e(TextureManager.instance.lifeIcon);
			heart.a("live_"+i);
			heart.c(10*ScreenScaler.scaleWidth);
			heart.b((10+40*i)*ScreenScaler.scaleHeight);
			b(heart);
		}
		
		lives = 5;
	}
	
	public int getLives(){
		return lives;
	}
	
	public void loseLife(){
		
		if (lives>0){
			
			// child 0 is the background, so the last heart sits at index "lives"
			z().a(lives).a();
			lives--;
			
		}
	}


}
