/*
 * Marks the My AI presenters that the My AI views talk to.
 */
package com.ss.android.vc.meeting.module.myai

interface MyAIBaseView
