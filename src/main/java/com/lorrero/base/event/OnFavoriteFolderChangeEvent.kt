/*
 * Carries a single Int folderId, which is mutable because it is declared var.
 */
package com.lorrero.base.event

class OnFavoriteFolderChangeEvent(var folderId: Int) : BaseLiveDataEvent() {
}
