/*
 * Base class of the services a Bullet container looks up, such as the popup service.
 */
package com.bytedance.ies.bullet.service.base.impl

abstract class BaseBulletService
