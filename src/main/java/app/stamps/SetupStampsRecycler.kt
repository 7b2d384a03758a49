package app.stamps

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.reorder.ReorderCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wires the stamps RecyclerView and its drag-to-reorder touch helper.
 */
class SetupStampsRecycler(private val owner: StampsDialog) {

    suspend fun run() {
        val binding = owner.binding
        binding.recyclerView.layoutManager = LinearLayoutManager(owner.context)
        // Preferences are read on the IO dispatcher; the view setup after it runs back on the
        // caller's context.
        val list = withContext(Dispatchers.IO) {
            SpacingCalculator(owner).calculate()
        }
        owner.stampsAdapter = StampsAdapter(list, owner::startReOrdering)
        owner.binding.recyclerView.adapter = owner.stampsAdapter
        // The callback is bound to this adapter instance, so it must be created after the adapter
        // is assigned.
        val itemTouchHelperCallback = ReorderCallback(owner.stampsAdapter::moveItem)
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        // Kept on the owner so startReOrdering can begin a drag from a row.
        owner.touchHelper = itemTouchHelper
        owner.binding.recyclerView.let { itemTouchHelper.attachToRecyclerView(it) }
    }
}
