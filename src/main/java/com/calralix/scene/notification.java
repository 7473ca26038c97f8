package com.calralix.scene;

/** The notification module; nothing in the program calls it. */
public class notification {
}
