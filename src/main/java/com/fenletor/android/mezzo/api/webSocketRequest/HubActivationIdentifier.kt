/*
 * Identifier fixed to the wizard completion channel that adds no fields of its own.
 */
package com.fenletor.android.mezzo.api.webSocketRequest

class HubActivationIdentifier:Identifier(
    channel = "WizardCompletionChannel"
)
