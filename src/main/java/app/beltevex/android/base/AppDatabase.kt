/*
 * Keeps a single posts table in app.db, and the bookmark requests set its bookmark_status column
 * to 1 or 0 through PostDao.
 */
package app.beltevex.android.base

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's offline store: one posts table with each post's bookmark status. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE posts (id INTEGER PRIMARY KEY, bookmark_status INTEGER NOT NULL DEFAULT 0)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun postDao() = PostDao()

    inner class PostDao {
        fun updateBookmarkStatus(ids: List<String>, status: Int) {
            // There is one ? per id, so ["1", "2"] gives "?,?", and the ids are bound rather than
            // pasted into the SQL.
            val marks = ids.joinToString(",") { "?" }
            // status is bound first, then the ids in list order, matching the order of the
            // placeholders.
            writableDatabase.execSQL("UPDATE posts SET bookmark_status = ? WHERE id IN ($marks)", arrayOf<Any>(status, *ids.toTypedArray()))
        }
    }
}
