/*
 * Declares the Room database over count, message and session entities at schema version 17, with
 * custom type converters and no exported schema, and exposes two DAOs whose implementations Room
 * generates.
 */
package com.cyrarix.awfar.chat.agent.common.database;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import jh.MessageEntity;
import jh.SessionEntity;

import ql.Converters;

import sc.InstanceDao;

import uc.CountEntity;

import hh.MessageDao;

@Database(entities = {CountEntity.class, MessageEntity.class, SessionEntity.class}, exportSchema = false, version = 17)
@TypeConverters({Converters.class})
@StabilityInferred(parameters = 0)
public abstract class AppDataBase extends RoomDatabase {
    public abstract InstanceDao getSessionDao();

    public abstract MessageDao getMessageDao();
}
