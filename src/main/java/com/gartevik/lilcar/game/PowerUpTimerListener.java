/*
 * Callback for GameStage's powerUpTimer; when that timer finishes it ends the active power-up
 * through resetPowerUp.
 */
package com.gartevik.lilcar.game;

import com.gartevik.lilcar.timer.Timer;

class PowerUpTimerListener implements Timer.TimerCallback
	{
		final GameStage gameStage;
		@Override
		public void onTimerFinished(Timer timer) {
			gameStage.resetPowerUp();
		}

		PowerUpTimerListener(GameStage gameStage) {
			this.gameStage = gameStage;
		}
	}
