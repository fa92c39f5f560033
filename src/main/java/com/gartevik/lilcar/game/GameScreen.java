/*
 * Hosts one GameStage and its render loop. The constructor releases any menu music and derives the
 * global ScreenScaler factors from ScreenScaler.currentSize. It then publishes itself in the
 * static instance before building the stage, because GameStage's setup reads
 * GameScreen.instance.game. render clears to black and drives the stage every frame while paused
 * is false. show sets paused and hide clears it; dispose nulls instance and calls the stage's c().
 */
package com.gartevik.lilcar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.gartevik.lilcar.GameListener;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.manager.MusicManager;

public class GameScreen extends BaseScreen
{
	public static GameScreen instance;

	public GameStage stage;

	public boolean paused;

	public GameScreen(GameListener gam)
	{
		super(gam);
		paused = false;

		// The menu music, where sound made one, is finished (errors ignored), disposed and nulled.
		if (gam.menuMusic != null) {
			try {
				gam.menuMusic.finishLoading();
			} catch (Exception ex) { }
			gam.menuMusic.dispose();
			gam.menuMusic = null;
			MusicManager.getInstance().loadMusic();
		}

		// Factors are measured against a 320x480 base: a currentSize of {480, 800} gives
		// scaleWidth 480/320 = 1.5 and scaleHeight 800/480 ≈ 1.67.
		ScreenScaler.scaleHeight = ScreenScaler.currentSize[1] / 480f;
		ScreenScaler.scaleWidth = ScreenScaler.currentSize[0] / 320f;

		if (ScreenScaler.currentSize[0] == 320) {
			ScreenScaler.uiScale = 1f;
			ScreenScaler.spriteScale = 1f;
		} else {
			ScreenScaler.uiScale = 1.5f;
			ScreenScaler.spriteScale = 1.5f;
		}

		// Must be set before initStage, since GameStage's constructor and buildScene fetch
		// textures through GameScreen.instance.game.
		instance = this;
		initStage();

	}

	private void initStage()
	{
		// Width 320 gets a 480x320 stage and width 480 an 800x480 one; no other width assigns
		// stage.
		if (ScreenScaler.currentSize[0] == 320) {
			stage = new GameStage(480, 320, true);
		} else if(ScreenScaler.currentSize[0] == 480) {
			stage = new GameStage(800, 480, true);
		}

		game.logScreen("/TheGame");
	}

	public void returnToMenu()
	{
		if (game.activity != null) {
			game.appManager.state = 2;
		}
		game.setScreen(new MenuScreen(this.game));
	}

	@Override
	public void show()
	{
		paused = true;
	}

	@Override
	public void hide()
	{
		paused = false;
	}

	@Override
	public void dispose()
	{
		paused = true;
		instance = null;
		stage.c();
	}

	@Override
	public void render(float delta)
	{
		if (!paused) {
			Gdx.g.glClearColor(0, 0, 0, 1);
			Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);

			// instruct the stage to update and draw itself
			stage.a(delta);
			stage.a();
		}
	}
}
