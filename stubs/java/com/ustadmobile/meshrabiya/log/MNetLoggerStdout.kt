// Stand-in for the Meshrabiya mesh library's logger (com.ustadmobile.meshrabiya, served by no
// registry here): writes the node's log lines to standard output.
package com.ustadmobile.meshrabiya.log

class MNetLoggerStdout {
    operator fun invoke(message: String) = println("Meshrabiya: $message")
}
