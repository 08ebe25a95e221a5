/*
 * A sealed marker that lets an instance id be either an event or a task.
 */
package app.eventid

sealed interface InstanceId
