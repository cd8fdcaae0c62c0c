/*
 * Room access to cached chat conversations keyed by targetId; inserting replaces any row with the
 * same targetId, while updates only change rows that already exist.
 */
package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.quaribex.mcatch.db.entity.ChatConversationsEntity

@Dao
interface ChatConversationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversations(chatConversationEntity: ChatConversationsEntity)

    @Update
    fun updateConversations(chatConversationEntity: ChatConversationsEntity)

    @Query(value = "select * from chatConversationsEntity")
    fun queryConversations(): List<ChatConversationsEntity>

    /**
     * targetId is the primary key, so at most one row matches; null when that conversation isn't
     * cached.
     */
    @Query(value = "select * from chatConversationsEntity where targetId==:targetId")
    fun queryConversation(targetId: String): ChatConversationsEntity?

    @Query(value = "delete from chatConversationsEntity")
    fun deleteAllConversation()

    @Query(value = "delete from chatConversationsEntity where targetId==:targetId")
    fun deleteTargetIdsConversation(targetId: String)
}
