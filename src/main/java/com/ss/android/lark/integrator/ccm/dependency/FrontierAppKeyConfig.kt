/*
 * Setting: the app key docs use on the frontier (long connection) channel.
 */
package com.ss.android.lark.integrator.ccm.dependency

class FrontierAppKeyConfig(@JvmField val mDocAppKey: String?)
