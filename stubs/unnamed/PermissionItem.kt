package unnamed

/** Stands for kotlin.Triple<String, String, String> (name, match, run-at) under the invented name. */
typealias PermissionItem = Triple<String, String, String>
