/*
 * Last step of the fall sequence built in GameStage.a(float); it prints a marker line and clears
 * worm.chasing, which was set when the jump ended.
 */
package com.gartevik.lilcar.game;

class WormResetTask implements Runnable
	{
		final GameStage gameStage;

		@Override
		public void run() {
			System.out.println("<<<<<<<<<<<<<<<<<<<wormInstance>>>>>>>>>>>>>>>>>>>");
			gameStage.worm.chasing = false;
		}

		WormResetTask(GameStage stage) {
			gameStage = stage;
		}
	}
