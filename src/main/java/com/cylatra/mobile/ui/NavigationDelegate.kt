/*
 * Lets controllers drive the host: three Conductor routers, router clearing, menus, chrome and
 * fullscreen, logout and section info.
 */
package com.cylatra.mobile.ui

import com.bluelinelabs.conductor.Router
import com.cylatra.mobile.ui.menu.SectionInfo

interface NavigationDelegate {
    val mainRouter: Router
    val popupRouter: Router
    val secondPopupRouter: Router
    fun clearMainRouter()
    fun clearPopupRouters()
    fun closeMenus()
    fun toggleFullscreen()
    fun showChrome()
    fun requestHideChrome(): Boolean

    fun logout()

    fun setSectionInfo(sectionInfo: SectionInfo)
}
