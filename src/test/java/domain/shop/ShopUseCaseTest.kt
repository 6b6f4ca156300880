/*
 * Checks ShopUseCase over a ShopRepoImpl built on a Device's local storage and the cash API. It
 * covers pulling a product from a link, the repository's insert, list, lookup by url and delete,
 * and the refusal of text that is not a link. Accounts is stopped after each test.
 */
package domain.shop

import app.loan.Accounts
import app.loan.Device
import app.loan.ShopRepoImpl
import app.remote.CashDatabaseModule
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopUseCaseTest {
    private val accounts = Accounts()
    private val shop = ShopUseCase(ShopRepoImpl(Device(accounts).local, CashDatabaseModule.provideCashApi()))

    @After
    fun stop() = accounts.stop()

    @Test
    fun pullSaveListAndDeleteAProduct() = runBlocking {
        val url = "https://shop.example/laptops/hp-probook-450-g9-12345.html"
        // The cast throws if the pull fails, which ends the test here. The expected name is the
        // link's last segment with each word capitalised, its number and ".html" dropped.
        val product = (shop.pullProduct(url) as Result.Success).response
        assertEquals("Hp Probook 450 G9", product.name)
        assertEquals(url, product.url)

        shop.shopRepo.insertProduct(product)
        // Expects the stored list to be exactly this product, so nothing may be stored beforehand.
        assertEquals(listOf(product), shop.shopRepo.getProducts().first())
        assertEquals(product, shop.shopRepo.getProduct(url))
        shop.shopRepo.deleteProduct(product)
        assertTrue(shop.shopRepo.getProducts().first().isEmpty())
    }

    @Test
    fun aLinkThatIsNotAUrlIsRefused() = runBlocking {
        assertTrue(shop.pullProduct("not a link") is Result.Failed)
    }
}
