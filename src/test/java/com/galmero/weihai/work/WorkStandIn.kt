package com.galmero.weihai.work

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.AppRunner
import standin.StandInServer
import java.io.File
import java.time.Duration

/** The workbench tests' back end (src/test/resources/standin/[data], work by default) and a signed-in user. */
object WorkStandIn {
    fun start(r: AppRunner, name: String, data: String = "work", dir: File = File("src/test/resources/standin/$data")): StandInServer {
        SpUtils.putToken("standin-token-0001")
        SpUtils.putUserInfo("""{"tenantId":"1001","userId":"2001","token":"standin-token-0001"}""")
        r.startServer(dir, File("target/work-$name-requests.log"))
        return r.server!!
    }

    /** A copy of the data under target/, for a test that changes an answer while the app runs. */
    fun copy(name: String, data: String = "work"): File =
        File("target/work-$name-data").apply { deleteRecursively(); File("src/test/resources/standin/$data").copyRecursively(this) }

    fun count(s: StandInServer, path: String) = s.requests().count { it.path().endsWith(path) }

    fun bodies(s: StandInServer, path: String) = s.requests().filter { it.path().endsWith(path) }.map { it.body() }

    val WAIT: Duration = Duration.ofSeconds(15)

    /** Drags row [from] of [rv] onto row [to] as a long press and move would. */
    fun drag(module: BaseDraggableModule, rv: RecyclerView, from: Int, to: Int) {
        val field = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
        val callback = field.get(module.itemTouchHelper) as ItemTouchHelper.Callback
        val source = rv.findViewHolderForAdapterPosition(from)!!
        val target = rv.findViewHolderForAdapterPosition(to)!!
        callback.onSelectedChanged(source, ItemTouchHelper.ACTION_STATE_DRAG)
        if (callback.onMove(rv, source, target)) callback.onMoved(rv, source, from, target, to, 0, 0)
        callback.clearView(rv, source)
    }
}
