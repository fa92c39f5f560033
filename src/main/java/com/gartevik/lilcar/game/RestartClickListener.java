/*
 * Click handler for the HUD restart button; it calls GameStage.restart at once, whether or not the
 * round is over.
 */
package com.gartevik.lilcar.game;

class RestartClickListener extends com.badlogic.gdx.e.a.c.c
	{
		final GameStage gameStage;

		@Override
		public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
			gameStage.restart();
			super.b(event, x, y);
		}

		RestartClickListener(GameStage stage) {
			gameStage = stage;
		}
	}
