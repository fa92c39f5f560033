/*
 * Click handler for the HUD menu button. It stops all music and sets gameOver so
 * GameStage.a(float) skips its game logic, then asks GameScreen.instance to switch to a new
 * MenuScreen.
 */
package com.gartevik.lilcar.game;

import com.gartevik.lilcar.manager.MusicManager;

class MenuClickListener extends com.badlogic.gdx.e.a.c.c
	{
		final GameStage gameStage;

		@Override
		public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
			MusicManager.getInstance().stopAll();
			gameStage.gameOver = true;
			GameScreen.instance.returnToMenu();
			super.b(event, x, y);
		}

		MenuClickListener(GameStage stage) {
			gameStage = stage;
		}
	}
