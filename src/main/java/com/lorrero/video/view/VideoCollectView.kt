/*
 * Open class with no members; any behavior comes from subclasses.
 */
package com.lorrero.video.view

open class VideoCollectView
