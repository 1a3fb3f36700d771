/*
 * Signals, without a message, that an admin already exists on Sphere.
 */
package com.fenletor.mezzo.wizard.errors

class AdminOnSphereAlreadyExistError : IllegalStateException()
