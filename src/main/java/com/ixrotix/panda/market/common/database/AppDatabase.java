package com.ixrotix.panda.market.common.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrotix.panda.market.common.database.dao.BankCardDao;
import com.ixrotix.panda.market.common.database.dao.CartGoodsDao;
import com.ixrotix.panda.market.common.database.entity.BankCardModel;
import com.ixrotix.panda.market.common.database.entity.CartGoodsModel;

import app.util2.AppHelper;

/**
 * 应用本地数据库: 已保存的银行卡和本地购物车缓存
 */
@Database(entities = {BankCardModel.class, CartGoodsModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "app_database";

    private static volatile AppDatabase instance;

    /**
     * 获取数据库实例
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Pages read and write the tables synchronously on the main thread (SKU
                    // dialog cart count, saving and deleting a card, the local cart update), so
                    // main-thread queries are allowed.
                    instance = Room.databaseBuilder(AppHelper.getContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * 银行卡表
     */
    public abstract BankCardDao bankCardDao();

    /**
     * 购物车商品表
     */
    public abstract CartGoodsDao cartGoodsDao();
}
