package com.fenranix.resturant.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenranix.resturant.pojo.CartModel;
import com.fenranix.resturant.pojo.CategeoriesModel;
import com.fenranix.resturant.pojo.OrdersModel;
import com.fenranix.resturant.pojo.ProductesModel;
import com.fenranix.resturant.pojo.SliderModel;

/**
 * Local copy of the server data. Main-thread queries are allowed because callers write from
 * Retrofit callbacks, which run on the main thread.
 */
@Database(entities = {CategeoriesModel.class, SliderModel.class, ProductesModel.class,
        CartModel.class, OrdersModel.class}, version = 1, exportSchema = false)
public abstract class RoomDatabasee extends RoomDatabase {
    private static RoomDatabasee instance;

    public abstract RoomDao roomDao();

    public static synchronized RoomDatabasee getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), RoomDatabasee.class,
                    "restaurant_db").allowMainThreadQueries().build();
        }
        return instance;
    }
}
