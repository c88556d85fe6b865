package app.ui3

import com.belleno.app.data.model.Job

// Passes the job publisher's id, nickname (or "招聘者") and avatar (or "") to onPublisher.
class JobPublisherCallback : Function0<Unit> {

    private val mode: Int
    private val job: Job
    private lateinit var onPublisher: Function3<Int?, String, String, Unit>

    constructor(onPublisher: Function3<Int?, String, String, Unit>, job: Job) {
        mode = 0
        this.onPublisher = onPublisher
        this.job = job
    }

    constructor(job: Job, onPublisher: Function3<Int?, String, String, Unit>) {
        mode = 1
        this.job = job
        this.onPublisher = onPublisher
    }

    /**
     * Mode follows the constructor's argument order: callback first gives mode 0, job first gives
     * mode 1.
     */
    override fun invoke() {
        when (mode) {
            // Both modes skip the call when job.publisher is null.
            0 -> job.publisher?.let { onPublisher(it.id, it.nickname ?: "招聘者", it.avatar ?: "") }
            else -> {
                val publisher = job.publisher
                if (publisher != null) {
                    onPublisher(publisher.id, publisher.nickname ?: "招聘者", publisher.avatar ?: "")
                }
            }
        }
    }
}
