/*
 * The grid's order control is its page presenter: one thing under two names.
 */
package com.ss.android.vc.meeting.module.multi.presenter

typealias GridOrderControl = GridPagePresenter
