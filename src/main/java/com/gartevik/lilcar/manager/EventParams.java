package com.gartevik.lilcar.manager;

/**
 * What the start event sends, and the ad manager that takes the reply's directoryExit.
 */
public class EventParams {
	public String udid;
	public String model;
	public String version;
	public AdManager adManager;
}
