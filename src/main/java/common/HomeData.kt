package common

import data.AppData

/**
 * The home lists of AppData under the name HomeFragment reads them by.
 */
object HomeData {
    val latestContent get() = AppData.INSTANCE.latestContent
    val topContent get() = AppData.INSTANCE.topContent
    val featured get() = AppData.INSTANCE.featured
}
