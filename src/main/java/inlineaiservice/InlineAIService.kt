/*
 * Makes the inline AI UI for a host screen.
 */
package inlineaiservice

import inlineaisdk.InlineAIOperationCallback
import inlineaisdk.InlineAIUISdk
import inlineaisdk.SdkConfigHolder

interface InlineAIService {
    fun createUISdk(config: SdkConfigHolder, callback: InlineAIOperationCallback): InlineAIUISdk
}
