/*
 * Groups a banner's headline, subtext and call-to-action label as one value.
 */
package app.ui.recipes

data class BannerCopy(val headline: String, val subtext: String, val cta: String)
