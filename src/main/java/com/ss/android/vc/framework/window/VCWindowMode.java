/*
 * The meeting window's mode: full screen, floating window or picture in picture, or a phone or pad in landscape.
 */
package com.ss.android.vc.framework.window;

public enum VCWindowMode { FULL, FLOAT, PIP, MobileL, PadL }
