/*
 * A view that subscribes to view-model state for as long as its lifecycle.
 */
package com.larksuite.arch.jack

import androidx.lifecycle.LifecycleOwner

interface MvpView : LifecycleOwner
