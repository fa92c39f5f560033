/*
 * Shows a splash image for half a second, then moves to the menu. A one-shot Timer is advanced
 * from render. When it finishes, SplashTimerListener calls beginLeaving, which creates the
 * TextureManager and sets leaving. The same render call then switches to a new MenuScreen.
 */
package com.gartevik.lilcar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.gartevik.lilcar.GameListener;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.manager.TextureManager;
import com.gartevik.lilcar.timer.Timer;

public class SplashScreen extends BaseScreen {

    private com.badlogic.gdx.graphics.g2d.e batch;
    private com.badlogic.gdx.graphics.g2d.h background;
    private OrthographicCamera camera;
    private Timer timer;
    private boolean leaving;

    private float elapsed;

    public SplashScreen(GameListener game) {
        super(game);

        leaving = false;
        elapsed = 0;
        batch = new com.badlogic.gdx.graphics.g2d.e();

        // The camera and splash image follow currentSize[0]: 320 selects the 480x320 set and 480
        // the 800x480 set. The values passed to camera.a.a are half of each size, 240x160 and
        // 400x240.
        if (ScreenScaler.currentSize[0] == 320) {
            camera = new OrthographicCamera(480, 320);
            camera.a.a(240, 160, 0);

            background = new com.badlogic.gdx.graphics.g2d.h(
                    new com.badlogic.gdx.graphics.o(Gdx.files.b("480_320/backgrounds/Default.png")),
                    0, 0, 480, 320);
        }
        else if (ScreenScaler.currentSize[0] == 480) {
            camera = new OrthographicCamera(800, 480);
            camera.a.a(400, 240, 0);
            background = new com.badlogic.gdx.graphics.g2d.h(
                    new com.badlogic.gdx.graphics.o(Gdx.files.b("800_480/backgrounds/Default.png")),
                    0, 0, 800, 480);
        }

        // After half a second the textures get loaded and the menu opens
        timer = new Timer(0.5f, false, true, new SplashTimerListener(this));

    }

    @Override
    public void render(float delta) {
        Gdx.g.glClearColor(0f, 0f, 0f, 1f);
        Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.a();
        batch.a(camera.f);

        batch.a();
        batch.a(background, 0, 0, ScreenScaler.currentSize[1], ScreenScaler.currentSize[0]);
        batch.b();

        timer.update(delta);
        elapsed += delta;

        if (leaving) {
            game.setScreen(new MenuScreen(game));
        }
    }

    public void beginLeaving() {
        // The TextureManager is created before leaving is set, so game.resourceManager is ready
        // when render constructs MenuScreen.
        game.resourceManager = new TextureManager();
        leaving = true;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        background.c().c();
        // Stopping the timer keeps any later update from firing the callback.
        timer.stop();
        batch.c();
    }

}
