/*
 * Implements the Room database for AppDataBase. It supplies the open delegate, an invalidation
 * tracker over the tables InstanceDT, UserDT and PauseReasonDT, and a clear-all routine over the
 * same three tables. Each DAO is built lazily through DaoFactory, which gets a distinct index (0
 * or 1), and is cached on first access, so later getter calls return the same instance. No
 * auto-migrations or auto-migration specs are declared. Both DAO classes are registered with no
 * required type converters.
 */
package com.cyrarix.awfar.chat.agent.common.database

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import bb.DaoFactory
import bb.OpenDelegate
import hh.MessageDao
import kotlin.reflect.KClass
import sc.InstanceDao

@Suppress("ClassName", "LocalVariableName")
@StabilityInferred(parameters = 0)
class AppDataBase_Impl : AppDataBase() {
  /**
   * Built on the first getSessionDao call; lazy's default synchronized mode keeps concurrent first
   * calls to a single instance.
   */
  private val instanceDaoLazy: Lazy<InstanceDao> = lazy {
    DaoFactory(this, 0).invoke()
  }

  private val messageDaoLazy: Lazy<MessageDao> = lazy {
    DaoFactory(this, 1).invoke()
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate: RoomOpenDelegateMarker = OpenDelegate(this)
    return _openDelegate
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These three table names must stay in step with the list passed to performClear, or cleared
    // tables would go unobserved.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "InstanceDT", "UserDT", "PauseReasonDT")
  }

  public override fun clearAllTables() {
    super.performClear(false, "InstanceDT", "UserDT", "PauseReasonDT")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(InstanceDao::class, emptyList())
    _typeConvertersMap.put(MessageDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The session getter hands out the InstanceDao, not a separately named DAO.
   */
  public override fun getSessionDao(): InstanceDao = instanceDaoLazy.value

  public override fun getMessageDao(): MessageDao = messageDaoLazy.value
}
