/*
 * Hilt module that builds the app-wide object graph: a JSON codec and an OkHttp client feed one
 * Retrofit instance, which creates the API service, and one Room database is opened with its
 * migration chain for the DAO providers to read from. The JSON, client, Retrofit, service and
 * database are singletons. The DAO and WorkManager providers are unscoped, so each injection calls
 * them again, but they only draw from the singleton database or the process-wide WorkManager.
 */
package com.prirozo.app.di

import android.content.Context
import androidx.room.Room
import androidx.work.WorkManager
import com.prirozo.app.data.local.AppDatabase
import com.prirozo.app.data.local.dao.AssessmentDao
import com.prirozo.app.data.local.dao.BowelLogDao
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.NotificationDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.remote.ApiCallFactory
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.ClientMetadata
import com.prirozo.app.data.repository.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import network.AuthInterceptor
import network.HeaderInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import transport.RequestInterceptor

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        // Response fields the models don't declare are skipped instead of failing decoding, so
        // extra server fields don't break parsing.
        ignoreUnknownKeys = true
        prettyPrint = false
    }

    @Provides
    @Singleton
    fun provideOkHttp(sessionManager: SessionManager): OkHttpClient {
        val metadata = ClientMetadata("domestic", "1.0.45", 51)
        // Credentials are redacted from logged headers
        val logging = HttpLoggingInterceptor().apply {
            // BASIC logs only request and response lines, so the redactions matter only if the
            // level is raised to HEADERS or BODY.
            level = HttpLoggingInterceptor.Level.BASIC
            redactHeader("Authorization")
            redactHeader("Cookie")
        }
        // Application interceptors run in the order they are added, so the logger, added last,
        // sees each request after the header, request and auth interceptors have changed it; each
        // of the three timeouts is a separate 20-second limit.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(HeaderInterceptor(metadata))
            .addInterceptor(RequestInterceptor(1))
            .addInterceptor(AuthInterceptor(sessionManager))
            .addInterceptor(logging)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, json: Json): Retrofit {
        // A JVM system property can override the base URL, with the literal as fallback; Retrofit
        // needs the base URL to end in a slash for relative endpoint paths to resolve.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("prirozo.api.base_url") ?: "https://backend.example/")
            .callFactory(ApiCallFactory(client))
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        // Room applies the migrations stepwise from the installed version, so a database at
        // version 3 runs 3→4, 4→5, 5→6 and 6→7 in turn; with no destructive fallback set, a gap in
        // this chain makes opening the database throw instead of wiping data.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "prirozo.db"
        ).addMigrations(
            AppDatabase.MIGRATION_1_2,
            AppDatabase.MIGRATION_2_3,
            AppDatabase.MIGRATION_3_4,
            AppDatabase.MIGRATION_4_5,
            AppDatabase.MIGRATION_5_6,
            AppDatabase.MIGRATION_6_7
        ).build()
    }

    /**
     * Unscoped, but WorkManager.getInstance hands back the same process-wide instance each time.
     */
    @Provides
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager =
        WorkManager.getInstance(context)

    /**
     * The DAOs are unscoped and each is fetched from the singleton database.
     */
    @Provides
    fun provideMealLogDao(db: AppDatabase): MealLogDao = db.mealLogDao()

    @Provides
    fun provideBowelLogDao(db: AppDatabase): BowelLogDao = db.bowelLogDao()

    @Provides
    fun provideDormeToDao(db: AppDatabase): DormeToDao = db.dormeToDao()

    @Provides
    fun provideAssessmentDao(db: AppDatabase): AssessmentDao = db.assessmentDao()

    @Provides
    fun provideNotificationDao(db: AppDatabase): NotificationDao = db.notificationDao()
}
