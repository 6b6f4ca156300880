/*
 * Drives the shop through the AppDriver. A product link is put on the clipboard, and switching
 * from the home tab to the shop tab makes the shop offer to add it. The tests then check cart
 * totals, quantity changes, removal, checkout limits, and the partner-store buttons that open the
 * browser. me is lazy and onboarded on first use, so openShop always logs in a fully onboarded
 * user.
 */
package com.miverix.dashboard.shop

import android.content.Intent
import com.miverix.cashpally.AppUser
import driver.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Product links pulled into the cart, reviewed, and the cart checked out on credit. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private var app = AppDriver.start()
    /**
     * onboard runs once, when me is first read, before logIn.
     */
    private val me by lazy { AppUser(app, "08031110030", "ada@example.com").also { it.onboard() } }

    @After
    fun stop() = app.stop()

    private fun openShop() {
        me.logIn()
    }

    /** Copies a product link in the browser, comes back to the shop and adds it to the cart. */
    private fun addToCart(link: String, details: String = "") {
        // The link goes on the clipboard; coming back to the shop tab is what raises the
        // add-to-cart prompt.
        app.copy(link)
        app.tap("dashboard_home")
        app.tap("dashboard_shop")
        assertTrue(app.show().contains("Do you want to add it to cart?"))
        app.tap("Yes")
        app.type("mat_product_desc", details)
        app.tap("Okay")
        app.tap("Yes")
    }

    private fun checkOut() {
        app.tap("Checkout")
        app.tap("Yes")
        // The address form appears only when none is stored, so it is filled at most once.
        if (app.show().contains("Delivery address")) {
            app.type("mat_address", "1 Marina Road")
            app.type("mat_state", "Lagos")
            app.type("mat_lga", "Ikeja")
            app.tap("btn_okay")
        }
    }

    @Test
    fun twoPulledProductsAreReviewedAQuantityChangedAndOneDeleted() {
        openShop()
        addToCart("https://www.jumia.com.ng/phones/tecno-spark-10-12345.html", "Black, 64GB")
        addToCart("https://www.konga.com/product/usb-cable-777")
        var cart = app.show()
        // One of each item totals 167,500.
        assertTrue(cart, cart.contains("Tecno Spark 10") && cart.contains("Usb Cable 777") && cart.contains("Total: N167,500"))

        app.tap("View")
        assertEquals("Black, 64GB", (app.find("et_info") as android.widget.TextView).text.toString())
        app.type("et_quantity", "3")
        app.tap("btn_confirm")
        app.tap("Yes")
        cart = app.show()
        // Three of the first item make 438,500, which is 271,000 more. So the first item is
        // 135,500 each and the cable 32,000.
        assertTrue(cart, cart.contains("\"x3\"") && cart.contains("Total: N438,500"))

        // Removes the viewed item, leaving only the cable at 32,000.
        app.tap("Remove")
        app.tap("Yes")
        cart = app.show()
        assertEquals(1, Regex("#product_name").findAll(cart).count())
        assertTrue(cart, cart.contains("Total: N32,000"))
    }

    @Test
    fun aClearedQuantityStepsUpFromNothing() {
        openShop()
        app.copy("https://www.konga.com/product/usb-cable-777")
        app.tap("dashboard_home")
        app.tap("dashboard_shop")
        app.tap("Yes")
        app.type("et_quantity", "")
        app.tap("btn_add")
        // Stepping up from an empty quantity gives 1.
        assertEquals("1", (app.find("et_quantity") as android.widget.TextView).text.toString())
    }

    @Test
    fun aCartWithinTheCreditLimitIsCheckedOutAndEmptied() {
        openShop()
        addToCart("https://www.konga.com/product/usb-cable-777")
        checkOut()
        val screen = app.show()
        assertTrue(screen, screen.contains("Checkout Successful") && screen.contains("No product in your cart"))
    }

    @Test
    fun aCartUnderTenThousandOrOverTheLimitWithShippingIsRefused() {
        openShop()
        addToCart("https://www.konga.com/product/phone-case-250")
        checkOut()
        // A cart under 10,000 is refused at checkout.
        assertTrue(app.show().contains("You can't checkout a cart with less than N10,000 worth of items"))
        app.tap("Okay")

        // 48,750 with 10 % shipping is 53,625: more than the credit limit of 50,000.
        addToCart("https://www.jumia.com.ng/home/blender-52.html")
        addToCart("https://www.konga.com/product/usb-cable-777")
        checkOut()
        val screen = app.show()
        assertTrue(screen, screen.contains("accommodate 10% extra for shipping. You can only shop up to N45,125"))
        assertFalse(screen.contains("Checkout Successful"))
    }

    @Test
    fun partnerStoreLinksOpenTheStoreInTheBrowser() {
        openShop()
        app.tap("dashboard_shop")
        app.tapLink("shop_instructions")
        // Each partner button must start an ACTION_VIEW intent whose URI host is that store's
        // site.
        for ((button, host) in listOf("btn_jumia" to "www.jumia.com.ng", "btn_konga" to "www.konga.com", "btn_slot" to "www.slot.ng", "btn_payporte" to "www.payporte.com")) {
            app.tap(button)
            // Takes the next activity started from the app's activity and removes it from the
            // shadow's queue, so each loop sees its own intent.
            val intent = shadowOf(app.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(host, intent.data!!.host)
        }
    }
}
