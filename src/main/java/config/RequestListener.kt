/*
 * Told when a request configured by RequestConfig finishes.
 */
package config

interface RequestListener
