package com.ixrotix.panda.market.common.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixrotix.panda.market.common.database.entity.BankCardModel;

import java.util.List;

/**
 * 银行卡表操作
 */
@Dao
public interface BankCardDao {

    /**
     * 保存银行卡
     *
     * @return 新行的 rowId; 同一用户同一渠道下已有该卡号时不写入, 返回 -1
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(BankCardModel card);

    /**
     * 删除银行卡 (按主键)
     */
    @Delete
    void delete(BankCardModel card);

    /**
     * 查询用户在某支付渠道下保存的银行卡, 表变化时重新发送
     */
    @Query("SELECT * FROM bank_card WHERE channel = :channel AND userId = :userId")
    LiveData<List<BankCardModel>> getBankCards(int channel, long userId);
}
