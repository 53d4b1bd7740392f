/*
 * Keeps a local copy of five server lists, each written by a bulk insert and read back as
 * LiveData, which emits again whenever its table changes. Deletes clear a whole table, one
 * category's products or a single cart line, so stale rows can be removed before a fresh list is
 * inserted.
 */
package com.fenranix.resturant.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenranix.resturant.pojo.CartModel;
import com.fenranix.resturant.pojo.CategeoriesModel;
import com.fenranix.resturant.pojo.OrdersModel;
import com.fenranix.resturant.pojo.ProductesModel;
import com.fenranix.resturant.pojo.SliderModel;

import java.util.List;

@Dao
public interface RoomDao {
    /**
     * REPLACE overwrites any row with the same primary key instead of failing, so inserting a list
     * that repeats stored ids updates those rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategeries(List<CategeoriesModel> categeories);

    @Query("SELECT * FROM categories")
    LiveData<List<CategeoriesModel>> getAllCategories();

    @Query("DELETE FROM categories")
    void deleteAllCategeroies();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSliderImages(List<SliderModel> sliders);

    @Query("SELECT * FROM sliders")
    LiveData<List<SliderModel>> getAllSliderImages();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProducts(List<ProductesModel> products);

    /**
     * Reads only the given category's products; deleteProducts clears that same subset.
     */
    @Query("SELECT * FROM products WHERE category_id = :categoryId")
    LiveData<List<ProductesModel>> getAllProdcts(int categoryId);

    @Query("DELETE FROM products WHERE category_id = :categoryId")
    void deleteProducts(int categoryId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCartData(List<CartModel> cart);

    @Query("SELECT * FROM cart")
    LiveData<List<CartModel>> getAllCartList();

    @Query("DELETE FROM cart WHERE cart_id = :cartId")
    void deleteProduct(int cartId);

    @Query("DELETE FROM cart")
    void deleteAllProduct();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrders(List<OrdersModel> orders);

    @Query("SELECT * FROM orders")
    LiveData<List<OrdersModel>> getAllOrders();

    @Query("DELETE FROM orders")
    void deleteAllOrders();
}
