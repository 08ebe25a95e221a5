/*
 * The options of one request, as loaders read them.
 */
package request

interface IRequestConfig
