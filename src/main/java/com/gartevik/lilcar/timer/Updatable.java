/*
 * Contract for objects that are advanced by frame time and can be stopped, as Timer implements it.
 */
package com.gartevik.lilcar.timer;

public interface Updatable {

    void update(float delta);

    void stop();

}
