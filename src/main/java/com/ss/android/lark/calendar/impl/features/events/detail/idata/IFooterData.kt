/*
 * The data shown in an event detail footer.
 */
package com.ss.android.lark.calendar.impl.features.events.detail.idata

interface IFooterData
