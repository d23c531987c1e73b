/*
 * Turns a deferred call into a Runnable. An integer kind selects one branch of a single switch,
 * and the untyped target and argument are cast to whatever that branch needs, so a wrong pairing
 * fails with ClassCastException only when run() executes. Kinds 0 to 12 and 27 forward the pair to
 * static helpers of credential controller classes. The other branches do one of these jobs:
 * complete a TaskCompletionSource from a blocking call, release a lock around a runnable, read or
 * write an App Check token or debug secret in SharedPreferences, render JSON server replies into
 * several screens, or deliver a TokenResult to a slot or queue. Nothing is kept between runs
 * except what the branches write into their targets and preferences.
 */
package androidx.credentials.playservices.controllers.identityauth.beginsignin

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController

import activity.Callback
import activity.DispatchObserver
import androidx.lifecycle.LifecycleOwner

import checks.Failures

import com.lordedor.indojekuservice.Account
import com.lordedor.indojekuservice.EditAccount
import com.lordedor.indojekuservice.Inbox
import com.lordedor.indojekuservice.InfoKinerja
import com.lordedor.indojekuservice.Invoice
import com.lordedor.indojekuservice.Main
import com.lordedor.indojekuservice.R
import com.lordedor.indojekuservice.SaldoDriverTopUp
import com.lordedor.indojekuservice.SignIn
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.k0_2
import com.google.firebase.messaging.FirebaseMessaging

import app.util.AppInstance

import app.settings.ConnectionSettings

import app.auth.signin.ErrorThrower

import app.ui.LockHolder

import androidx.core.content.res.ResourcesCompat

import app.handler.InboxTask
import app.handler.ItemClickListener
import app.handler.OrderListAdapter

import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

import provider.TokenQueue
import provider.TokenSlot

import result.TokenCallback
import result.TokenResult

import settings.AppCheckRegistry
import settings.AppCheckSettings

import app.model.InboxItem
import support.IntentHandler

import p8.d_2

import token.AppCheckToken
import token.TokenRecord
import token.TokenStorage

import topic.TopicSet

import util.OrdinalMapper

import validation.PathValidator

/**
 * Keeps the three constructor values unchanged, so running the same instance again repeats its
 * branch, including toasts, activity starts and preference writes. For kind 28, a second run is
 * rejected by the slot instead.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * Any kind from 0 to 28 has its own branch. Every other value, including negative ones, falls
     * to the else branch and is treated as a TokenQueue delivery.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 to 12 only cast and forward. The argument type each one expects (an
            // exception, a response or an ObjectRef) must match, or the cast throws before the
            // helper is reached.
            0 -> CredentialProviderBeginSignInController.l(
                target as CredentialProviderBeginSignInController,
                argument as GetCredentialUnknownException
            )
            1 -> CredentialProviderBeginSignInController.f(
                target as CredentialProviderBeginSignInController,
                argument as GetCredentialResponse
            )
            2 -> CredentialProviderBeginSignInController.m(
                target as CredentialProviderBeginSignInController,
                argument as Ref.ObjectRef<*>
            )
            3 -> CredentialProviderCreatePasswordController.g(
                target as CredentialProviderCreatePasswordController,
                argument as CreateCredentialResponse
            )
            4 -> CredentialProviderCreatePublicKeyCredentialController.j(
                target as CredentialProviderCreatePublicKeyCredentialController,
                argument as CreateCredentialResponse
            )
            5 -> CredentialProviderGetSignInIntentController.q(
                target as CredentialProviderGetSignInIntentController,
                argument as GetCredentialUnknownException
            )
            6 -> CredentialProviderGetSignInIntentController.o(
                target as CredentialProviderGetSignInIntentController,
                argument as Ref.ObjectRef<*>
            )
            7 -> CredentialProviderGetSignInIntentController.u(
                target as CredentialProviderGetSignInIntentController,
                argument as GetCredentialResponse
            )
            8 -> CredentialProviderGetSignInIntentController.h(
                target as CredentialProviderGetSignInIntentController,
                argument as GetCredentialUnsupportedException
            )
            9 -> CreateDigitalCredentialController.c(
                target as CreateDigitalCredentialController,
                argument as CreateCredentialResponse
            )
            10 -> CreatePasswordCredentialController.j(
                target as CreatePasswordCredentialController,
                argument as CreateCredentialResponse
            )
            // Unlike its neighbours, kind 11 passes a CredentialManagerCallback as the first
            // value, not a controller instance.
            11 -> CreatePublicKeyCredentialController.f(
                target as CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
                argument as CreateCredentialException
            )
            12 -> CreatePublicKeyCredentialController.e(
                target as CreatePublicKeyCredentialController,
                argument as CreateCredentialResponse
            )
            13 -> {
                val component = target as LifecycleOwner
                val callback = argument as Callback
                // The observer receives both the callback and the owner. This branch only
                // registers it and returns, and the lifecycle decides when it is notified.
                component.lifecycle.addObserver(DispatchObserver(0, callback, component))
            }
            // Kind 14 hands the intent straight to the handler and adds no checks of its own.
            14 -> (target as IntentHandler).handle(argument as Intent)
            15 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val source = argument as TaskCompletionSource<Any?>
                try {
                    // blockingGetToken holds the running thread until it returns. Any Exception it
                    // throws is stored on the source instead of escaping run(), so whoever waits
                    // on the task sees the failure.
                    source.setResult(firebaseMessaging.blockingGetToken())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            16 -> {
                val resultSupplier = target as Callable<*>
                val source = argument as TaskCompletionSource<Any?>
                try {
                    // This follows the same pattern as kind 15 for an arbitrary Callable. A null
                    // result completes the task successfully with null, and only Exception
                    // subclasses are caught, so an Error still propagates out of run().
                    source.setResult(resultSupplier.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            17 -> {
                val lockHolder = target as LockHolder
                val runnable = argument as Runnable
                try {
                    // The finally block releases the holder whether the runnable returns or
                    // throws, and a throw still propagates after the release.
                    runnable.run()
                } finally {
                    lockHolder.release()
                }
            }
            // The typeface is delivered on whatever thread runs this Runnable.
            18 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            19 -> {
                val appHandle = target as AppInstance
                val source = argument as TaskCompletionSource<Any?>
                appHandle.ensureActive()
                val context = appHandle.context
                val persistenceKey = appHandle.persistenceKey()
                // The gms Preconditions checks throw on a null context or an empty persistence key
                // before any preferences file is opened.
                Preconditions.checkNotNull(context)
                Preconditions.checkNotEmpty(persistenceKey)
                // The file name includes the persistence key, so each app instance keeps its own
                // secret.
                val sharedPreferences = context.getSharedPreferences("com.google.firebase.appcheck.debug.store.$persistenceKey", Context.MODE_PRIVATE)
                // The secret is created once per preferences file. A missing value gets a random
                // UUID saved with apply(), which writes asynchronously, so the value used below is
                // the in-memory one even if the disk write has not finished yet.
                var uuid = sharedPreferences.getString("com.google.firebase.appcheck.debug.DEBUG_SECRET", null)
                if (uuid == null) {
                    uuid = UUID.randomUUID().toString()
                    sharedPreferences.edit().putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", uuid).apply()
                }
                // The secret is logged at debug level on every run, not only when it is first
                // created.
                Log.d("o8.a", "Enter this debug secret into the allow list in the Firebase Console for your project: $uuid")
                source.setResult(uuid)
            }
            20 -> {
                val tokenHolder = target as d_2
                val completionSource = argument as TaskCompletionSource<Any?>
                // token stays null unless both stored strings are present and parse successfully.
                // While it is null, the holder's cached token is left as it was.
                var token: TokenRecord? = null
                val storage = tokenHolder.storage
                val tag = TokenStorage.logger.tag
                val tokenPrefs = storage.prefs
                val tokenType = (tokenPrefs.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val storedToken = (tokenPrefs.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                // Both keys must be present. If either is missing, nothing is parsed or removed,
                // and the task still completes with null.
                if (tokenType != null && storedToken != null) {
                    try {
                        // 1 = default token type, 2 = unknown token type
                        var typeCode = 0
                        // Only these two exact type strings are accepted. Any other value goes to
                        // the error helper, and an IllegalArgumentException thrown here or by a
                        // parser lands in the catch below.
                        if (tokenType == "DEFAULT_APP_CHECK_TOKEN") {
                            typeCode = 1
                        } else if (tokenType == "UNKNOWN_APP_CHECK_TOKEN") {
                            typeCode = 2
                        } else {
                            ErrorThrower.throwIllegalArgument("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + tokenType)
                        }
                        // The type code is mapped to an ordinal before a parser is chosen. Ordinal
                        // 0 uses the default parser, ordinal 1 uses the raw parser, and any other
                        // ordinal only logs and leaves token null.
                        val ordinal = OrdinalMapper.toOrdinal(typeCode)
                        if (ordinal == 0) {
                            token = TokenRecord.parseDefaultToken(storedToken)
                        } else if (ordinal == 1) {
                            token = TokenRecord.parseRawToken(storedToken)
                        } else {
                            Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (e: IllegalArgumentException) {
                        // On a parse failure both keys are removed together, so the next run finds
                        // neither key and skips parsing instead of failing the same way again.
                        Log.e(tag, k0_2.p("Failed to parse TokenType of stored token  with type [", tokenType, "] with exception: ").append(e.message).toString(), null)
                        (tokenPrefs.get() as SharedPreferences).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }
                token?.let { tokenHolder.cachedToken = it }
                // Every path that reaches here completes the task with null. Callers learn only
                // that loading ended; whether a token was found shows only through the holder's
                // cached token.
                completionSource.setResult(null)
            }
            21 -> {
                val tokenHolder = target as d_2
                // This safe cast decides the storage form. When it yields null, the argument is
                // cast hard to AppCheckToken further down, so an argument of any other type throws
                // there.
                val tokenData = argument as? TokenRecord
                val tokenPrefs = tokenHolder.storage.prefs
                // A default token is stored as JSON under the default type.
                if (tokenData != null) {
                    var serialized: String? = null
                    val editor = (tokenPrefs.get() as SharedPreferences).edit()
                    try {
                        // The fields are written under the keys token, receivedAt and expiresIn.
                        // Kind 20 passes this stored string to TokenRecord.parseDefaultToken when
                        // the stored type is the default type.
                        val jsonObject = JSONObject()
                        jsonObject.put("token", tokenData.token)
                        jsonObject.put("receivedAt", tokenData.receivedAt)
                        jsonObject.put("expiresIn", tokenData.expiresIn)
                        serialized = jsonObject.toString()
                    } catch (e: JSONException) {
                        Log.e("p8.b", "Could not serialize token: " + e.message)
                    }
                    // The token and its type go through one editor and one apply(), so they are
                    // saved together. Kind 20 needs both keys before it parses anything. The
                    // return that follows skips the raw-token write below.
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized).putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply()
                    return
                }
                (tokenPrefs.get() as SharedPreferences).edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", (argument as AppCheckToken).token).putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply()
            }
            22 -> {
                val editAccount = target as EditAccount
                val response = argument as String
                val db = editAccount.dbHelper
                try {
                    // The loading view is hidden first, so it disappears even when the reply fails
                    // to parse. Every parse error in this branch is swallowed and leaves the
                    // screen as it is.
                    editAccount.loadingLayout.setVisibility(View.GONE)
                    val json = JSONObject(response)
                    if (json.has("res_code")) {
                        // res_code arrives as a string and is parsed as an int. 0 shows the server
                        // message, 1 shows the success text and moves to the Account screen, 8
                        // opens a confirmation dialog, and 9 clears the stored fields and returns
                        // to Main. Any other code does nothing.
                        when (Integer.parseInt(json.getString("res_code"))) {
                            0 -> Toast.makeText(editAccount, json.getString("res_message"), Toast.LENGTH_LONG).show()
                            1 -> {
                                Toast.makeText(editAccount, editAccount.resources.getString(R.string.ChangePasswordSuccess), Toast.LENGTH_LONG).show()
                                editAccount.startActivity(Intent(editAccount, Account::class.java))
                                editAccount.finish()
                            }
                            8 -> editAccount.showConfirmDialog(json.getString("res_message"))
                            9 -> {
                                // The database is opened, cleared and closed before navigating, so
                                // the local fields are already gone when the next screen starts.
                                db.openDatabase()
                                db.clearFields()
                                db.close()
                                Toast.makeText(editAccount, json.getString("res_message"), Toast.LENGTH_LONG).show()
                                editAccount.startActivity(Intent(editAccount, Main::class.java))
                                editAccount.finish()
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            23 -> {
                val inbox = target as Inbox
                val response = argument as String
                try {
                    inbox.loadingLayout.setVisibility(View.GONE)
                    val json = JSONObject(response)
                    // A missing data_inbox key clears the list, but an array that is present and
                    // empty leaves whatever adapter was already set.
                    if (json.has("data_inbox")) {
                        val inboxArray = json.getJSONArray("data_inbox")
                        if (inboxArray.length() != 0) {
                            // The array is replaced, not extended, so each reply shows only its
                            // own items. Its size equals the JSON array length, so no slot stays
                            // null after the loop.
                            inbox.inboxItems = arrayOfNulls<InboxItem>(inboxArray.length())
                            for (i in 0 until inboxArray.length()) {
                                inbox.inboxItems[i] = InboxItem(
                                    inboxArray.getJSONObject(i).getString("id_inbox"),
                                    inboxArray.getJSONObject(i).getString("subject"),
                                    inboxArray.getJSONObject(i).getString("short_desc")
                                )
                            }
                            val adapter = OrderListAdapter(inbox, inbox.inboxItems)
                            inbox.inboxAdapter = adapter
                            inbox.inboxListView.setAdapter(adapter)
                            // The click listener and the background InboxTask thread are set up
                            // only when at least one item arrived.
                            inbox.inboxListView.setOnItemClickListener(ItemClickListener(inbox, 1))
                            Thread(InboxTask(inbox, 0)).start()
                        }
                    } else {
                        inbox.inboxListView.setAdapter(null)
                    }
                } catch (ignored: Exception) {
                }
            }
            24 -> {
                val infoKinerja = target as InfoKinerja
                val response = argument as String
                try {
                    infoKinerja.loadingLayout.setVisibility(View.GONE)
                    val json = JSONObject(response)
                    // There are three outcomes. Rows present replace the list. An empty array
                    // clears the list and shows the connection-unavailable text. A missing key
                    // clears the list and shows the server's res_message.
                    if (json.has("data_perfoma")) {
                        val performanceArray = json.getJSONArray("data_perfoma")
                        if (performanceArray.length() != 0) {
                            val items = arrayOfNulls<ConnectionSettings>(performanceArray.length())
                            for (i in 0 until performanceArray.length()) {
                                // Each row takes parameter, nilai and keterangan in that order,
                                // and every row gets the same fixed last value of 5.
                                items[i] = ConnectionSettings(
                                    performanceArray.getJSONObject(i).getString("parameter"),
                                    performanceArray.getJSONObject(i).getString("nilai"),
                                    performanceArray.getJSONObject(i).getString("keterangan"),
                                    5
                                )
                            }
                            val adapter2 = OrderListAdapter(infoKinerja, items)
                            infoKinerja.performanceListView.setAdapter(null)
                            infoKinerja.performanceListView.setAdapter(adapter2)
                        } else {
                            infoKinerja.performanceListView.setAdapter(null)
                            Toast.makeText(infoKinerja, infoKinerja.resources.getString(R.string.ErrConnectionUnavailable), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        infoKinerja.performanceListView.setAdapter(null)
                        Toast.makeText(infoKinerja, json.getString("res_message"), Toast.LENGTH_LONG).show()
                    }
                } catch (ignored: Exception) {
                }
            }
            25 -> {
                val invoice = target as Invoice
                val response = argument as String
                val db = invoice.dbHelper
                var customerName = ""
                var price = ""
                var promo = ""
                var reffId = ""
                var walletMode = 0
                try {
                    invoice.loadingLayout.setVisibility(View.GONE)
                    val json = JSONObject(response)
                    // Every exit from this block except a complete res_code 1 parse returns from
                    // run(). The display steps below therefore run only after all five fields have
                    // been read.
                    if (!json.has("res_code")) {
                        return
                    }
                    val resCode = Integer.parseInt(json.getString("res_code"))
                    if (resCode == 0) {
                        Toast.makeText(invoice, json.getString("res_message"), Toast.LENGTH_LONG).show()
                        return
                    }
                    if (resCode != 1) {
                        // Codes other than 0, 1 and 9 return silently. Code 9 clears the local
                        // fields and sends the user to SignIn.
                        if (resCode != 9) {
                            return
                        }
                        db.openDatabase()
                        db.clearFields()
                        db.close()
                        invoice.startActivity(Intent(invoice, SignIn::class.java))
                        invoice.finish()
                        return
                    }
                    customerName = json.getString("name_user")
                    price = json.getString("price")
                    promo = json.getString("nilai_promo")
                    reffId = json.getString("reff_id")
                    walletMode = Integer.parseInt(json.getString("mode_wallet"))
                } catch (ignored: Exception) {
                    return
                }
                try {
                    // mode_wallet indexes the payment-mode string array. An index out of range
                    // throws and is swallowed here, which leaves the label unchanged while the
                    // later steps still run.
                    invoice.findViewById<TextView>(R.id.TVPayment)!!.setText(invoice.resources.getStringArray(R.array.ArrayOpsiModePayment)[walletMode])
                } catch (ignored: Exception) {
                }
                // An empty promo becomes "0" so the integer parse below succeeds and the total
                // equals the price.
                if (promo.isEmpty()) {
                    promo = "0"
                }
                try {
                    // With a non-empty reff_id, the id is validated as a root path when the
                    // current topics are empty, and as a regular path otherwise. It is then
                    // appended and committed as new settings. If validation throws, nothing is
                    // committed.
                    if (!reffId.isEmpty()) {
                        val settings = AppCheckRegistry.getInstance().settings()
                        val topics = settings.topics
                        if (topics.isEmpty()) {
                            PathValidator.validateRootPath(reffId)
                        } else {
                            PathValidator.validatePath(reffId)
                        }
                        val childTopics = topics.append(TopicSet(reffId))
                        AppCheckSettings(settings.owner, childTopics).commit()
                    }
                } catch (ignored: Exception) {
                }
                try {
                    val recipientText = invoice.nameView
                    // Language "2" (English) gets the "Customer" label. Every other language gets the
                    // Indonesian label.
                    if (invoice.language.equals("2")) {
                        recipientText.setText("Customer : " + customerName)
                    } else {
                        recipientText.setText("Kepada : " + customerName)
                    }
                    invoice.serviceView.setText(invoice.resources.getString(R.string.Layanan6))
                    val locale = Locale.US
                    // Locale.US groups digits with commas, which are then replaced by dots. A
                    // price of 15000 is formatted as "15,000" and shown as "Rp 15.000".
                    invoice.priceView.setText("Rp " + String.format(locale, "%,d", Integer.parseInt(price)).replace(',', '.'))
                    invoice.promoView.setText("Rp " + String.format(locale, "%,d", Integer.parseInt(promo)).replace(',', '.'))
                    // The total is price minus promo, so 15000 and 2000 give 13000, shown as "Rp
                    // 13.000". A non-numeric price stops this block after the name and service
                    // text have been set.
                    val total = Integer.parseInt(price) - Integer.parseInt(promo)
                    invoice.totalView.setText("Rp " + String.format(locale, "%,d", total).replace(',', '.'))
                } catch (ignored: Exception) {
                }
            }
            26 -> {
                val topUp = target as SaldoDriverTopUp
                val response = argument as String
                val db = topUp.dbHelper
                try {
                    // As in the other reply handlers, the loading view is hidden before parsing,
                    // and any failure in this branch is swallowed.
                    topUp.loadingDialog.setVisibility(View.GONE)
                    val json = JSONObject(response)
                    if (json.has("res_code")) {
                        // 0 shows the message, 1 treats res_message as a URL to open, 8 starts a
                        // prefilled share, and 9 clears the local fields and returns to SignIn.
                        // Other codes do nothing.
                        when (Integer.parseInt(json.getString("res_code"))) {
                            0 -> Toast.makeText(topUp, json.getString("res_message"), Toast.LENGTH_LONG).show()
                            1 -> {
                                val url = json.getString("res_message")
                                try {
                                    val intent = Intent("android.intent.action.MAIN")
                                    // An explicit browser component is tried first. If it is not
                                    // installed, ActivityNotFoundException falls back to a plain
                                    // VIEW intent for the same URL, and a failure of that fallback
                                    // is swallowed by the outer catch.
                                    intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"))
                                    intent.addCategory("android.intent.category.LAUNCHER")
                                    intent.setData(Uri.parse(url))
                                    topUp.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    val intent2 = Intent("android.intent.action.VIEW")
                                    intent2.setData(Uri.parse(url))
                                    topUp.startActivity(intent2)
                                }
                            }
                            8 -> {
                                // The prefilled message includes the driver's id and name. The
                                // "XXXXX" placeholders are left for the user to fill in.
                                topUp.shareViaWhatsApp("Hallo RODAKITA, saya ingin melakukan Top Up Saldo Mitra untuk ID Mitra : " + topUp.driverId + " a.n " + topUp.driverName + ", senilai Rp XXXXX.  Dana Top Up sudah saya transfer dari Nomor Rekening XXXXX. Bukti transfer terlampir. Terimakasih.")
                            }
                            9 -> {
                                db.openDatabase()
                                db.clearFields()
                                db.close()
                                topUp.startActivity(Intent(topUp, SignIn::class.java))
                                topUp.finish()
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            // Kind 27 forwards the callback and the untyped argument unchanged.
            27 -> CredentialProviderController.a(target as CredentialManagerCallback<*, *>, argument)
            28 -> {
                val slotHolder = target as TokenSlot
                val result = argument as TokenResult
                // The slot accepts one result. Once delegate holds anything other than
                // NOT_PROVIDED, a later call goes to failIllegalState and returns without
                // notifying any callback.
                if (slotHolder.delegate !== TokenSlot.NOT_PROVIDED) {
                    Failures.failIllegalState("provide() can be called only once.")
                    return
                }
                val selfRef: Any?
                synchronized(slotHolder) {
                    // The pending callback is taken and cleared, and the result stored, under the
                    // slot's lock, so the callback is handed over once. It is invoked only after
                    // the lock is released.
                    selfRef = slotHolder.pendingCallback
                    slotHolder.pendingCallback = null
                    slotHolder.delegate = result
                }
                (selfRef as TokenCallback).onAvailable(result)
            }
            else -> {
                val queue = target as TokenQueue
                val result = argument as TokenResult
                // Before values exists, results are kept unchanged in pending. Afterwards, each
                // result's get() value is added to values directly. The null check and the add
                // share the queue's lock, so together they act as one step relative to any other
                // code that locks the queue.
                synchronized(queue) {
                    if (queue.values == null) {
                        queue.pending.add(result)
                    } else {
                        queue.values.add(result.get())
                    }
                }
            }
        }
    }
}
