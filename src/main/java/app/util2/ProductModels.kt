package app.util2

import app.model2.ProductEntity
import models.Product

/** The stored row of a cart product. */
fun Product.toDaModel(): ProductEntity = ProductEntity(info, desc, quantity, name, price, image, url)

/** The cart product of a stored row. */
fun ProductEntity.toIaModel(): Product = Product(info, desc, quantity, name, price, image, url)
