/*
 * Marks a meeting part that can host the meeting's web pages.
 */
package h5

interface H5DefaultSession
