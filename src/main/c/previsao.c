/* previsao: previsao de mare, chamada por solvera.Main via JNA.
   Constantes, uma por linha: nome velocidade(graus/hora) amplitude fase(graus) */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <time.h>

#define ARGS char *arq_const, char *arq_prev, char *tipo, char *di, char *mi, char *ai, \
    char *df, char *mf, char *af, char *nivel
#define PASSA arq_const, arq_prev, tipo, di, mi, ai, df, mf, af, nivel

static int n;
static double vel[99], amp[99], fase[99], nv;

/* 0h do dia d/m/a, sem fuso */
static time_t dia(int d, int m, int a)
{
    struct tm tm = {.tm_mday = d, .tm_mon = m - 1, .tm_year = a - 1900};
    return timegm(&tm);
}

/* s segundos apos a referencia */
static double altura(double s)
{
    double h = nv;
    for (int i = 0; i < n; i++)
        h += amp[i] * cos((vel[i] * s / 3600 - fase[i]) * M_PI / 180);
    return h;
}

static void prever(ARGS, time_t ref, int maxmin, char *fmt)
{
    int p = atoi(tipo) * 60;
    time_t t = dia(atoi(di), atoi(mi), atoi(ai)), fim = dia(atoi(df) + 1, atoi(mf), atoi(af));
    char linha[32];
    FILE *c, *s;
    if (p <= 0) {
        fprintf(stderr, "previsao: tipo invalido: %s\n", tipo);
        return;
    }
    if (!(c = fopen(arq_const, "r"))) {
        fprintf(stderr, "previsao: erro ao ler %s\n", arq_const);
        return;
    }
    for (n = 0; n < 99 && fscanf(c, "%31s %lf %lf %lf", linha, &vel[n], &amp[n], &fase[n]) == 4; n++);
    fclose(c);
    if (!(s = fopen(arq_prev, "w"))) {
        fprintf(stderr, "previsao: erro ao gravar %s\n", arq_prev);
        return;
    }
    nv = atof(nivel);
    for (double ant = altura(t - p - ref), h = altura(t - ref), prox; t < fim; t += p, ant = h, h = prox) {
        prox = altura(t + p - ref);
        if (!maxmin || (h > ant && h >= prox) || (h < ant && h <= prox)) {
            strftime(linha, 32, fmt, gmtime(&t));
            fprintf(s, "%s%.2f\n", linha, h);
        }
    }
    fclose(s);
}

void previsao_maxmin_excel_(ARGS, char *op, char *sim)
{
    prever(PASSA, dia(1, 1, atoi(ai)), 1, "%d/%m/%Y;%H:%M;");
}

void previsao_alturas_excel_(ARGS, char *op)
{
    prever(PASSA, dia(1, 1, atoi(ai)), 0, "%d/%m/%Y;%H:%M;");
}

void previsao_(ARGS, char *op, char *sim, char *data)
{
    int d, m, a;
    sscanf(data, "%d/%d/%d", &d, &m, &a);
    prever(PASSA, dia(d, m, a), 0, "%d/%m/%Y %H:%M ");
}
