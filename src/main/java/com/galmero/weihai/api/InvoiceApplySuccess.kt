/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.galmero.weihai.api

class InvoiceApplySuccess
