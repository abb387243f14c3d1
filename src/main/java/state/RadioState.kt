package state

import data.AppData

/**
 * The radio's part of AppData (currentStation, isPlaying) under the name MainActivity reads it by.
 */
object RadioState {
    val instance: AppData get() = AppData.INSTANCE
}
