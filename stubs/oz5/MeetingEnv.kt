/*
 * Stand-in for the AI chat SDK's meeting environment: the meeting delegate a chat uses to reach the
 * meeting.
 */
package oz5

class MeetingEnv(val delegate: MyAIDelegate)
