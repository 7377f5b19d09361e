/*
 * Base type that requires subclasses to expose a mutable uuid string.
 */
package app.firebase

abstract class UuidHolder {
    abstract var uuid: String
}
